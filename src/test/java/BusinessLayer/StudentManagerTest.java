/*
 * Exercises StudentManager and GradeManager against a new database per test, built in a JUnit
 * temporary folder and seeded with example.sql. Each test adds students through the shared helper,
 * then checks listing, updating and deleting, the grades returned with their courses, and the
 * total and average, while closed() confirms the data layer's connection is shut after each call.
 */
package BusinessLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static BusinessLayer.UserManagerTest.closed;
import static Example.Main.grade;
import static Example.Main.student;

import Example.Main;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StudentManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StudentManager students;
    private GradeManager grades;

    // example.sql adds class 1 with course 1 (Mathematics, coeff 3) and course 2 (Physics, coeff 2)
    @Before
    public void newDatabase() throws Exception {
        // db.path is process-wide, so each test repoints it at its own file before the managers
        // are created.
        Main.createDatabase(new File(folder.getRoot(), "school.mdb").getPath());
        Main.runScript("example.sql");
        students = new StudentManager();
        grades = new GradeManager();
    }

    private Student addStudent(int stdNb, String fName, String session, String examYear) {
        students.InsertStudent(student(stdNb, fName, "Martin", session, examYear));
        ArrayList<Student> list = students.getListStudents();
        // The newest student is taken as the last listed, so this relies on listing in insertion
        // order; the returned object carries the id the database assigned.
        return list.get(list.size() - 1);
    }

    @Test
    public void studentsAreAddedListedWithTheirClassUpdatedAndDeleted() throws Exception {
        Student alice = addStudent(101, "Alice", "June", "2026");
        assertEquals(1, students.getListStudents().size());
        assertTrue(closed(students.dao));
        assertEquals("Alice", alice.getFName());
        assertEquals(101, alice.getNb());
        // Terminale A is the name example.sql gives class 1.
        assertEquals("Terminale A", alice.getClasse().getName());

        alice.setFName("Alicia");
        students.UpdateStudent(alice);
        assertEquals("Alicia", students.getListStudents().get(0).getFName());

        students.DeleteStudent(alice.getId());
        assertTrue(students.getListStudents().isEmpty());
    }

    @Test
    public void gradesAreAddedUpdatedAndDeleted() throws Exception {
        Student alice = addStudent(101, "Alice", "June", "2026");

        assertTrue(grades.InsertGrade(grade(0, 1, alice.getId(), 40)));
        assertEquals(40, students.GetGrades(alice).get(0).getGrade());
        assertTrue(closed(students.dao));

        // Id 1 is the grade just inserted, the first in this fresh database.
        grades.UpdateGrade(grade(1, 1, alice.getId(), 46));
        assertEquals(46, students.GetGrades(alice).get(0).getGrade());

        grades.DeleteGrade(1);
        assertTrue(students.GetGrades(alice).isEmpty());
    }

    @Test
    public void resultsCountOnlyTheStudentsOwnSessionAndYear() throws Exception {
        Student alice = addStudent(101, "Alice", "June", "2026");
        grades.InsertGrade(grade(0, 2, alice.getId(), 30));
        grades.InsertGrade(grade(0, 1, alice.getId(), 46));
        // Same number and name as Alice but another session, so this row and its grade of 10 must
        // stay out of Alice's results; otherYear does the same for the year.
        Student otherSession = addStudent(101, "Alice", "September", "2026");
        grades.InsertGrade(grade(0, 1, otherSession.getId(), 10));
        Student otherYear = addStudent(101, "Alice", "June", "2025");
        grades.InsertGrade(grade(0, 2, otherYear.getId(), 12));

        ArrayList<Grade> list = students.GetGrades(alice);
        assertEquals(2, list.size());
        // Physics was graded first, yet Mathematics (course 1) must come first.
        assertEquals("Mathematics", list.get(0).getCourse().getName());
        assertEquals(3, list.get(0).getCourse().getCoeff());
        assertEquals(46, list.get(0).getGrade());
        assertEquals("Physics", list.get(1).getCourse().getName());
        assertEquals(30, list.get(1).getGrade());
        // 76 = 46 + 30, a plain sum without coefficients.
        assertEquals(76.0, students.GetTotal(alice), 1e-9);
        assertTrue(closed(students.dao));
        // 15.2 = 76 / (3 + 2), the total over the sum of the coefficients.
        assertEquals(15.2, students.GetMoyenne(alice), 1e-9);
        assertTrue(closed(students.dao));

        Student bob = addStudent(102, "Bob", "June", "2026");
        assertTrue(students.GetGrades(bob).isEmpty());
        // With no grades both results are exactly 0.0, not NaN from an empty division.
        assertEquals(0.0, students.GetTotal(bob), 0);
        assertEquals(0.0, students.GetMoyenne(bob), 0);
    }
}
