/*
 * Carries one student's record between the data layer and callers as a mutable bean with no checks
 * on its values. It keeps both a database row id and a separate student number, and both a class
 * id and a class object; getListStudents fills all of these, while GetGrades fills only the number
 * and the two names.
 */
package BusinessLayer;

public class Student {

    private int id;
    /**
     * Student number, matched against student.stdNB in the grade, total and average queries, as
     * distinct from the row id used for update and delete.
     */
    private int stdNb;
    private int classId;
    /**
     * Filled by getListStudents from the same classID column as classId; each setter changes only
     * its own field.
     */
    private Class cls;
    private String fName;
    private String lName;
    private String session;
    private String examYear;
    private String dateOfBirth;
    private String nationality;
    private String sexe;

    public Class getClasse() {
        return cls;
    }

    public int getId() {
        return id;
    }

    public int getNb() {
        return stdNb;
    }

    public int getClassId() {
        return classId;
    }

    public String getFName() {
        return fName;
    }

    public String getLName() {
        return lName;
    }

    public String getSession() {
        return session;
    }

    public String getExamYear() {
        return examYear;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNationality() {
        return nationality;
    }

    public String getSexe() {
        return sexe;
    }

    public void setClasse(Class cls) {
        this.cls = cls;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStdNb(int stdNb) {
        this.stdNb = stdNb;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setFName(String FName) {
        this.fName = FName;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setSexe(String sexe) {
        this.sexe = sexe;
    }
}
