/*
 * Carries one mark for one student in one course: its own id, the course and student ids, the mark
 * value, and optional Course and Student objects. Callers fill the ids and value before inserting
 * or updating. Grades read back for a student come with their Course attached, and setCourseId
 * never changes that object.
 */
package BusinessLayer;

public class Grade {

    private int id;
    private int courseId;
    private int stdId;
    private int grade;
    private Course course;
    private Student student;

    public int getId() {
        return id;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getStdId() {
        return stdId;
    }

    public int getGrade() {
        return grade;
    }

    public Course getCourse() {
        return course;
    }

    public Student getStudent() {
        return student;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setStdId(int stdId) {
        this.stdId = stdId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setStudent(Student student) {
        this.student = student;
    }
}
