package BusinessLayer;

import DataLayer.DataAccess;

public class GradeManager {

    DataAccess dao = new DataAccess();

    public void InsertGrade(Grade grade) {
        dao.insertGrade(grade.getCourseId(), grade.getStdId(), grade.getGrade());
    }

    public void UpdateGrade(Grade grade) {

        dao.updateGrade(grade.getId(), grade.getCourseId(), grade.getStdId(), grade.getGrade());
    }

    public void DeleteGrade(int gradeId) {

        dao.deleteGrade(gradeId);
    }

}
