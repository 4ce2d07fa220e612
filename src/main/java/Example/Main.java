/*
 * Builds a fresh database file in a temporary folder, seeds it, then drives the account, student
 * and grade managers through inserts, updates, queries and deletes, printing each result. The
 * database location travels only through the db.path system property, so createDatabase must run
 * before any manager is made. The static helpers user, student and grade are also used by the
 * tests.
 */
package Example;

import BusinessLayer.Grade;
import BusinessLayer.GradeManager;
import BusinessLayer.Student;
import BusinessLayer.StudentManager;
import BusinessLayer.User;
import BusinessLayer.UserManager;
import DataLayer.DataAccess;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;

// Example: makes a new database and runs every call of the library on it
public class Main {

    // Makes a new database at the given path from schema.sql; DataAccess objects made after this use it
    public static void createDatabase(String path) throws IOException, SQLException {
        // The property must be set before runScript creates its DataAccess, or the script would
        // run against whatever database db.path named before.
        System.setProperty("db.path", path);
        runScript("schema.sql");
    }

    // Runs each statement of a script from the resources on the database that db.path names
    public static void runScript(String resource) throws IOException, SQLException {
        String script;
        // The leading slash looks the name up from the classpath root; a missing resource yields a
        // null stream, so readAllBytes then fails with a NullPointerException.
        try (InputStream in = Main.class.getResourceAsStream("/" + resource)) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        DataAccess dao = new DataAccess();
        dao.Open();
        // Statements are cut at every semicolon, so a script must not hold a semicolon inside a
        // string literal; the piece after the final semicolon is blank and is skipped below.
        for (String statement : script.split(";")) {
            if (!statement.isBlank()) {
                dao.executeNonQuery(statement);
            }
        }
        dao.close();
    }

    public static void main(String[] args) throws IOException, SQLException {
        String path = Files.createTempDirectory("school").resolve("school.mdb").toString();
        createDatabase(path);
        // Seeds class 1 and courses 1 and 2, which the student helper's class id and the grades
        // below rely on.
        runScript("example.sql");
        System.out.println("New database: " + path);

        UserManager users = new UserManager();
        users.InsertResp(user("director", "secret", "admin"));
        users.InsertResp(user("teacher", "chalk", "staff"));
        System.out.println("Login director/secret: " + users.Login(user("director", "secret", null)));
        System.out.println("Login director/wrong: " + users.Login(user("director", "wrong", null)));
        // Renames teacher to professor with a new password; the null type does not clear the
        // stored one, which stays staff.
        users.UpdateResp("teacher", user("professor", "board", null));
        printUsers(users.getListUsers());
        users.DeleteResp("professor");
        printUsers(users.getListUsers());

        StudentManager students = new StudentManager();
        students.InsertStudent(student(101, "Alice", "Martin", "June", "2026"));
        students.InsertStudent(student(102, "Bob", "Durand", "June", "2026"));
        ArrayList<Student> list = students.getListStudents();
        printStudents(list);
        // The first listed student is Alice, whose database-assigned id the grades below refer to.
        Student alice = list.get(0);
        alice.setFName("Alicia");
        students.UpdateStudent(alice);
        printStudents(students.getListStudents());

        GradeManager grades = new GradeManager();
        // The id passed on insert is 0; in this fresh database the two grades get ids 1 and 2,
        // which UpdateGrade and DeleteGrade use below.
        grades.InsertGrade(grade(0, 1, alice.getId(), 40));
        grades.InsertGrade(grade(0, 2, alice.getId(), 30));
        grades.UpdateGrade(grade(1, 1, alice.getId(), 46));
        for (Grade g : students.GetGrades(alice)) {
            System.out.println("Grade: " + g.getCourse().getName() + " (coeff " + g.getCourse().getCoeff() + "): " + g.getGrade());
        }
        // The total is the plain sum 46 + 30 = 76, and the average divides it by the coefficient
        // sum, 76 / (3 + 2) = 15.2.
        System.out.println("Total: " + students.GetTotal(alice) + ", average: " + students.GetMoyenne(alice));
        grades.DeleteGrade(2);
        // Deleting grade 2 removes the Physics 30, leaving a total of 46.
        System.out.println("Total after deleting grade 2: " + students.GetTotal(alice));
        students.DeleteStudent(list.get(1).getId());
        printStudents(students.getListStudents());
    }

    public static User user(String username, String password, String type) {
        User user = new User();
        user.setUsername(username);
        user.setPassword(password);
        user.setType(type);
        return user;
    }

    /**
     * Every student gets class 1 and the same birth date, nationality and sex; only number, names,
     * session and exam year vary, and session and year decide which grades count toward results.
     */
    public static Student student(int stdNb, String fName, String lName, String session, String examYear) {
        Student std = new Student();
        std.setStdNb(stdNb);
        std.setClassId(1);
        std.setFName(fName);
        std.setLName(lName);
        std.setSession(session);
        std.setExamYear(examYear);
        std.setDateOfBirth("2008-05-14");
        std.setNationality("French");
        std.setSexe("F");
        return std;
    }

    public static Grade grade(int id, int courseId, int stdId, int value) {
        Grade grade = new Grade();
        grade.setId(id);
        grade.setCourseId(courseId);
        grade.setStdId(stdId);
        grade.setGrade(value);
        return grade;
    }

    private static void printUsers(ArrayList<User> list) {
        System.out.println("Accounts:");
        for (User user : list) {
            System.out.println("  " + user.getId() + " " + user.getUsername() + " " + user.getType());
        }
    }

    private static void printStudents(ArrayList<Student> list) {
        System.out.println("Students:");
        for (Student std : list) {
            // getClasse() is dereferenced, so each listed student must come back with its class,
            // which here needs class 1 from example.sql.
            System.out.println("  " + std.getId() + " " + std.getFName() + " " + std.getLName() + ", " + std.getClasse().getName());
        }
    }
}
