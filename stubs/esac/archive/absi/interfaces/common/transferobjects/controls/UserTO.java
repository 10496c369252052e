// Stand-in for ESAC's absi library, which no registry serves: only the members this project calls.
package esac.archive.absi.interfaces.common.transferobjects.controls;

/**
 * Carries a user's name between the layers.
 */
public class UserTO {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
