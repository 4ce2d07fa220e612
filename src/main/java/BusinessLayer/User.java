/*
 * Holds one account as plain values: id, username, password and type. Login is given a User
 * carrying only username and password and answers with the stored type, so type may stay null in
 * such a query object.
 */
package BusinessLayer;

public class User {

    private int id;
    private String username;
    private String password;
    private String type;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
