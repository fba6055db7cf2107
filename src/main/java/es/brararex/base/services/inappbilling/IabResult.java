/*
 * Pairs an in-app billing response code with a message; code 0 counts as success and any other
 * code as failure.
 */
package es.brararex.base.services.inappbilling;

public class IabResult {
    int response;
    String message;

    public IabResult(int r, String message) {
        response = r;
        // A null or blank message is replaced by IabHelper's description of the code; otherwise
        // that description is appended, e.g. "Cancelled" becomes "Cancelled (response:
        // <description>)".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(r);
        }
        else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(r) + ")";
        }
    }
    public int getResponse() { return response; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return response == 0; }
    public boolean isFailure() { return !isSuccess(); }

    @Override
    public String toString() { return "IabResult: " + getMessage(); }

}
