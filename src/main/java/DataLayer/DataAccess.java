/*
 * Wraps a UCanAccess JDBC connection to an Access database file and offers one method per SQL
 * operation on users, students and grades. Each operation calls Open first, which creates a new
 * connection and a shared Statement stored in fields, so a second Open before close replaces them.
 * Write methods close the connection themselves and return close()'s result as the success flag;
 * read methods return a live ResultSet and leave the connection open for the caller to read and
 * then close().
 */
package DataLayer;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DataAccess implements Serializable {
    
    private Connection connection;
    private String conn;
    private Statement statement ;
    /**
     * The database file path comes from the db.path system property, falling back to the built-in
     * path when it is unset.
     */
    private String path = System.getProperty("db.path", "C:/ProjetSchoolNet/web/schoolnet.mdb");
 
   
    public DataAccess(){
        // The URL is built once here; newdatabaseversion=V2003 gives the Access format UCanAccess
        // uses should it create a new database file.
        conn = "jdbc:ucanaccess://" + path + ";newdatabaseversion=V2003";
    }
    
   // Open the connection to the DataBase
    public final void Open() throws SQLException {
        try{
             // Loading the driver class registers it with DriverManager; a missing driver is
             // rethrown as SQLException so callers handle a single exception type.
             Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
             connection = DriverManager.getConnection(conn);
             // A new Statement is created on every open because executeQuery and executeNonQuery
             // run on it and close() closes it.
             constructStatement();         
        }
        
        catch(ClassNotFoundException ex){
            ex.printStackTrace();
            throw new SQLException(ex);
        }
        
    }
    
    // Creates the statement used by the query methods
    private final boolean constructStatement() throws SQLException {
        statement = connection.createStatement();
        return true;
    }

    // Prepares a query on the open connection, binding the given values in order
    private PreparedStatement prepare(String query, String... params) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(query);
        // JDBC parameters are 1-based, so params[0] binds the first ?; every value is bound as a
        // string.
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps;
    }
    
    // Close the connection with the DataBase
      public final boolean close( ) {
        try{
        // Returns false if no connection was ever opened; otherwise commit, statement close and
        // connection close run in that order, and an SQLException from any of them is printed and
        // gives false.
        if ( connection == null )
            return false;
        connection.commit();
        statement.close();
        connection.close();
        return true;
        }
        catch(SQLException ex){
            ex.printStackTrace();
            return false;
        }
    }
    
    // execute query method
    public final ResultSet executeQuery( String query )
         throws SQLException {
        // Runs on the shared Statement, so under JDBC rules a ResultSet from an earlier call on it
        // is closed when this one executes.
        return statement.executeQuery(query);
        }
    
    // Execute update method
     public final int executeNonQuery( String query )
         throws SQLException {
          return(statement.executeUpdate(query));
        }
        
    // This function executes a query and returns the corresponding ResultSet
    public ResultSet login(String usern, String pass) {

        ResultSet result = null;
        try {
            this.Open();
            String query = "Select users.type FROM users where usern=? AND userp=?";

            result = this.prepare(query, usern, pass).executeQuery();

           
        } catch (SQLException e) {
            System.out.println(e);
            result = null;
        }
        return result;
    }
    
   // This function executes a query and returns the corresponding ResultSet
    public ResultSet getListUsers(){
        ResultSet result = null;
        try{
            this.Open();
            // Returns every column of every user, including userp, which UserManager.getListUsers
            // copies into each User.
            String query = "SELECT * FROM users";
            
            result = this.executeQuery(query);

        }
        catch(SQLException e){
            System.out.println(e);
            result=null;
        }
        return result;
    }
    
    public boolean insertResp(String usern, String pass, String type) {
        try {
            this.Open();
            String query = "insert into users(usern,userp,type) Values(?, ?,?)";
            this.prepare(query, usern, pass, type).executeUpdate();
            // The success flag comes from close(), so a failed commit or close reports false even
            // if the insert ran.
            return this.close();
        } catch (SQLException e) {
            System.out.println(e);
            this.close();
            return false;
        }
    }

    public boolean updateResp(String oldUser, String usern, String pass) {
        try {
            this.Open();
            String query = "update users set usern=?"
                        + ",userp=?" 
                        + " where usern=?";
            // Arguments follow the order of the ?s: new username, new password, then oldUser for
            // the where clause.
            this.prepare(query, usern, pass, oldUser).executeUpdate();
            return this.close();

        } catch (SQLException e) {

            System.out.println(e);
            this.close();
            return false;
        }
    }

    public boolean deleteResp(String userName) {
        try {
            this.Open();
            // Deletes every users row whose usern matches the given name.
            String query = "Delete from [users] where usern=?";

            this.prepare(query, userName).executeUpdate();
            return this.close();

        } catch (SQLException e) {

            System.out.println(e);
            this.close();
            return false;
        }
    }
    
    
     // This function executes a query and returns the corresponding ResultSet
    public ResultSet getListStudents(){
        ResultSet result = null;
        try{
            this.Open();
            // Joins each student to its class in the where clause, so a student whose classID
            // matches no class row is left out.
            String query = "SELECT * FROM student, class where student.classID=class.classID";
            
            result = this.executeQuery(query);

        }
        catch(SQLException e){
            System.out.println(e);
            result=null;
        }
        return result;
    }
    
    public boolean insertStudent(String fName, String lName, int stdNb, int classId, String session, String examYear, String dob, String nationality, String sexe) {
        try {
            this.Open();
            // The two int values are written into the SQL text while the seven strings are bound,
            // so the prepare arguments must stay in the order of the remaining ?s.
            String query = "insert into student(stdFname,stdLName,stdNb,classID,session,examyear,dateofbirth,nationality,sex) Values(?, ?,"+  stdNb + "," + classId + ",?,?,?,?,?)";
            
            this.prepare(query, fName, lName, session, examYear, dob, nationality, sexe).executeUpdate();
            return this.close();
        } catch (SQLException e) {
            System.out.println(e);
            this.close();
            return false;
        }
    }

    public boolean updateStudent(int stdId, String fName, String lName, String dob, String nationality, String sexe) {
        try {
            this.Open();
            String query = "update student set  stdFName=?"
                        + ",stdLName=?" 
                        + ",dateofbirth=?"
                        + ",nationality=?"
                        + ",sex=?" 
                        + " where stdID=" + stdId;
            this.prepare(query, fName, lName, dob, nationality, sexe).executeUpdate();
            return this.close();

        } catch (SQLException e) {

            System.out.println(e);
            this.close();
            return false;
        }
    }

    public boolean deleteStudent(int stdId) {
        try {
            this.Open();
            // Runs on the shared Statement with the id written into the SQL text.
            String query = "Delete from student where stdID=" + stdId ;

            this.executeNonQuery(query);
            return this.close();

        } catch (SQLException e) {

            System.out.println(e);
            this.close();
            return false;
        }
    }

    public ResultSet getGrades(String year, String session, int classID, int stdNb) {

        ResultSet result = null;

        try {
            this.Open();

            // Joins student, grade, course and class and filters on student number, class, session
            // and exam year; the ints are written into the SQL text, session and year are bound in
            // that order, and rows come highest coefficient first, ties by course name in reverse
            // order.
            String query = "SELECT student.stdNb, student.stdFName, student.stdLName, grade.grade as crs_grade,"
                    + "course.coeff, course.crsName, course.noteMax, class.className "
                    + "FROM student, grade, course, class "
                    + "WHERE grade.stdID=student.stdID and grade.crsID=course.crsId and course.classId=class.classID"
                    + " And student.stdNB=" + stdNb
                    + " AND student.session=?"
                    + " and examyear=? and student.classID=" + classID
                    + " order by course.coeff desc ,course.crsName desc";

            result = this.prepare(query, session, year).executeQuery();
           

        } catch (SQLException e) {
     
            System.out.println(e);
        }

        // Null if Open or the query fails; otherwise the caller reads the rows and closes the
        // connection.
        return result;
    }
       
    public ResultSet getTotal(String year, String session, int classID, int stdNb) {
        ResultSet result = null;
        try {
            this.Open();

            // Same joins and filters as getGrades; without GROUP BY it yields one row, whose total
            // is NULL when nothing matches.
            String query = "SELECT sum(grade.grade) as total "
                    + "FROM student, grade, course, class "
                    + "WHERE grade.stdID=student.stdID and grade.crsID=course.crsId and course.classId=class.classID"
                    + " And student.stdNB=" + stdNb
                    + " AND student.session=?"
                    + " and examyear=? and student.classID=" + classID;
            
            result = this.prepare(query, session, year).executeQuery();
           

        } catch (SQLException e) {
           
            System.out.println(e);
        }

        return result;
    }
    
    public ResultSet getMoyenne(String year, String session, int classID, int stdNb) {
        ResultSet result = null;
        try {
            this.Open();

            // Divides the student's summed grades by the summed coefficients over the same rows as
            // getTotal; with no matching rows both sums are NULL.
            String query = "SELECT (sum(grade.grade) / sum(course.coeff)) as moyenne "
                    + "FROM student, grade, course, class "
                    + "WHERE grade.stdID=student.stdID and grade.crsID=course.crsId and course.classId=class.classID"
                    + " And student.stdNB=" + stdNb
                    + " AND student.session=?"
                    + " and examyear=? and student.classID=" + classID;
         
            result = this.prepare(query, session, year).executeQuery();
          

        } catch (SQLException e) {
          
            System.out.println(e);
        }

        return result;
    }   
    
     public boolean insertGrade(int crsId, int stdId, int grade) {
        try {
            this.Open();
            // All three values are ints written straight into the SQL text, so no parameters are
            // bound.
            String query = "insert into grade(crsID,stdID,grade) Values(" + crsId + ", " + stdId+ "," +grade+")";
            
            this.executeNonQuery(query);
            return this.close();
        } catch (SQLException e) {
            System.out.println(e);
            this.close();
            return false;
        }
    }

    public boolean updateGrade(int gradeId, int crsId, int stdId, int grade) {
        try {
            this.Open();
            // Every column of the row with this gradeID is overwritten, so the Grade passed in
            // must also carry its current course and student ids.
            String query = "update grade set crsID=" + crsId + ",stdID=" + stdId
                        + ",grade=" + grade 
                        + " where gradeID=" + gradeId;
            this.executeNonQuery(query);
            return this.close();

        } catch (SQLException e) {
            System.out.println(e);
            this.close();
            return false;
        }
    }

    public boolean deleteGrade(int gradeID) {
        try {
            this.Open();
            // The flag comes only from close(), so it is true even when no row had that id.
            String query = "Delete from grade where gradeID=" + gradeID;

            this.executeNonQuery(query);
            return this.close();

        } catch (SQLException e) {

            System.out.println(e);
            this.close();
            return false;
        }
    }
    

}
