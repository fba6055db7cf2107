package unnamed;

import java.util.ArrayList;

/**
 * The Facebook permissions that picking friends needs. The session is opened for reading with them,
 * so they must be read permissions.
 */
public class PermissionList extends ArrayList<String> {

    public PermissionList() {
        add("user_friends");
    }
}
