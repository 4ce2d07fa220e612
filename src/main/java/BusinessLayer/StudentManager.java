/*
 * Turns Student objects into DataAccess calls and turns the returned ResultSets back into Grade,
 * Student and Class objects. Write methods pass the DataAccess success flag through. Read methods
 * share one pattern: DataAccess opens a connection and returns a live ResultSet, this class reads
 * it, and the finally block calls dao.close() before returning. All methods use the single dao
 * field and its one connection.
 */
package BusinessLayer;

import DataLayer.DataAccess;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class StudentManager {

    DataAccess dao = new DataAccess();

    public boolean InsertStudent(Student std) {
        
        return dao.insertStudent(std.getFName(), std.getLName(), std.getNb(), std.getClassId(), std.getSession(), std.getExamYear(), std.getDateOfBirth(), std.getNationality(), std.getSexe());

    }

    public boolean UpdateStudent(Student std) {
    
        // Only names, birth date, nationality and sex are written; student number, class, session
        // and exam year stay as stored, and the row is chosen by the row id.
        return dao.updateStudent(std.getId(), std.getFName(), std.getLName(), std.getDateOfBirth(), std.getNationality(), std.getSexe());

    }

    public boolean DeleteStudent(int stdId) {
         return dao.deleteStudent(stdId);

    }

    public ArrayList<Grade> GetGrades(Student std) {

        // Student number, class, session and exam year pick the rows, so std needs those four
        // fields set; its row id is not used.
        ResultSet result = dao.getGrades(std.getExamYear(), std.getSession(), std.getClassId(), std.getNb());

        ArrayList<Grade> lstGrades = new ArrayList<Grade>();
        try {
            while (result.next()) {
                Grade grade = new Grade();
                Course gradeCourse = new Course();
                // Each row yields a fresh Course and Student holding only the columns copied
                // below; their ids and the course noteMax stay at zero.
                Student s = new Student();

                gradeCourse.setCoeff(result.getInt("coeff"));
  
                gradeCourse.setName(result.getString("crsName"));
               
                s.setStdNb(result.getInt("stdNb"));
                s.setFName(result.getString("stdFName"));
                s.setLName(result.getString("stdLName"));

                grade.setGrade(result.getInt("crs_grade"));
                grade.setCourse(gradeCourse);
                grade.setStudent(s);
                lstGrades.add(grade);
            }

            result.close();
           
        } catch (SQLException e) {
            System.out.println(e);
        } finally {
             // Returning from finally means an SQLException shows only on the console and the
             // caller gets the grades read so far, possibly none.
             dao.close();
             return lstGrades;
        }

       
    }

    public double GetTotal(Student std) {
        ResultSet result = dao.getTotal(std.getExamYear(), std.getSession(), std.getClassId(), std.getNb());
        // A NULL sum reads as 0 through getDouble, so no matching grades and a failed read both
        // give 0.
        double t = 0;
        try {
            if (result.next()) {

                t = result.getDouble("total");
            }

                  
        } catch (SQLException e) {
            System.out.println(e);
        } finally {
            dao.close();
            return t;
        }

     
    }
    
    public double GetMoyenne(Student std) {
  
        // The average is computed in SQL as summed grades over summed coefficients; for grades 12
        // and 15 in courses with coefficients 2 and 3 the query divides 27 by 5.
        ResultSet result = dao.getMoyenne(std.getExamYear(), std.getSession(), std.getClassId(), std.getNb());
        double t = 0;
        try {
            if (result.next()) {

                t = result.getDouble("moyenne");
            }

            
              
        } catch (SQLException e) {
            System.out.println(e);
        } finally {
         dao.close();
         return t;
    }

     
    }

     public ArrayList<Student> getListStudents(){
            ResultSet result = dao.getListStudents();
        
        ArrayList<Student> lstStudents = new ArrayList<Student>();
        try{
        while (result.next()) {
            Student std = new Student();
            Class stdClass = new Class();
            stdClass.setId(result.getInt("classID"));
            stdClass.setName(result.getString("className"));
            
            std.setClasse(stdClass);
            std.setId(result.getInt("stdID"));
            std.setClassId(result.getInt("classID"));
            std.setFName(result.getString("stdFName"));
            std.setLName(result.getString("stdLName"));
            std.setStdNb(result.getInt("stdNb"));
            std.setSession(result.getString("session"));
            std.setExamYear(result.getString("examyear"));
            std.setDateOfBirth(result.getString("dateofbirth"));
            std.setNationality(result.getString("nationality"));
            std.setSexe(result.getString("sex"));
            
            lstStudents.add(std);
        }

            result.close();
           
        } catch (SQLException e) {
            System.out.println(e);
        } finally {
            dao.close();
        return lstStudents;
    }
        
    }
}
