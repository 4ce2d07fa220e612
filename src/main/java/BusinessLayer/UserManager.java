/*
 * Maps User objects onto the DataAccess user queries and reads back the login result and the user
 * list, closing the dao connection in finally after each read.
 */
package BusinessLayer;

import DataLayer.DataAccess;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class UserManager {

    DataAccess dao = new DataAccess();

    public String Login(User user) {

        String res = "";
        try {
            ResultSet result = dao.login(user.getUsername(), user.getPassword());

            // result is null when the login query itself failed; otherwise a first row means the
            // username and password matched, and its type column becomes the answer, so null
            // covers both a failed query and no match.
            if (result != null && result.next()) {
                res=result.getString("type");
            }
            else
                res=null;

        } catch (SQLException e) {
            System.out.println(e);
            res = null;
        } finally {
            dao.close();
        }

        return res;
    }

   
    public boolean InsertResp(User user) {

        return dao.insertResp(user.getUsername(), user.getPassword(), user.getType());

    }

    /**
     * oldUser selects the row to change; the user's type is not updated.
     */
    public boolean UpdateResp(String oldUser, User user) {

        return dao.updateResp(oldUser, user.getUsername(), user.getPassword());

    }

    public boolean DeleteResp(String username) {

        return dao.deleteResp(username);

    }
    
     public ArrayList<User> getListUsers(){
            ResultSet result = dao.getListUsers();
        
        ArrayList<User> lstUsers = new ArrayList<User>();
        try{
        while (result.next()) {
            User user = new User();
            
            user.setId(result.getInt("userID"));
            user.setUsername(result.getString("usern"));
            user.setPassword(result.getString("userp"));
            user.setType(result.getString("type"));
            
            lstUsers.add(user);
        }

            result.close();
           
        } catch (SQLException e) {
            System.out.println(e);
        } finally {
            dao.close();
        return lstUsers;
    }
        
    }

}
