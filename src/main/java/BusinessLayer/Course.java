/*
 * Holds one course's identifiers, maximum mark, coefficient and name as a plain mutable bean;
 * StudentManager.GetGrades fills only the coefficient and name from a grade query row.
 */
package BusinessLayer;

public class Course {

    private int id;
    private int classId;
    private int noteMax;
    /**
     * Weight of the course; the average query divides the summed grades by the summed coefficients
     * of the same rows.
     */
    private int coeff;
    private String name;

    public int getId() {
        return id;
    }

    public int getClassId() {
        return classId;
    }

    public int getNoteMax() {
        return noteMax;
    }

    public int getCoeff() {
        return coeff;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClassId(int id) {
        this.classId = id;
    }

    public void setNoteMax(int note) {
        this.noteMax = note;
    }

    public void setCoeff(int coeff) {
        this.coeff = coeff;
    }

    public void setName(String name) {
        this.name = name;
    }
}
