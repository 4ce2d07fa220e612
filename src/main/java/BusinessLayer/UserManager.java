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

            if (result.next()) {
                res=result.getString("type");
            }
            else
                res=null;

        } catch (SQLException e) {
            System.out.println(e);
            res = null;
        }

        return res;
    }

   
    public void InsertResp(User user) {

        dao.insertResp(user.getUsername(), user.getPassword(), user.getType());

    }

    public void UpdateResp(String oldUser, User user) {

        dao.updateResp(oldUser, user.getUsername(), user.getPassword());

    }

    public void DeleteResp(String username) {

        dao.deleteResp(username);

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
        return lstUsers;
    }
        
    }

}
