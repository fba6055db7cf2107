package unnamed;

import java.util.ArrayList;

/**
 * The Facebook permissions that sharing needs: publishing on the user's behalf.
 */
public class PermissionList extends ArrayList<String> {

    public PermissionList() {
        add("publish_actions");
    }
}
