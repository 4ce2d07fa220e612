/*
 * Forwards grade inserts, updates and deletes to its own DataAccess instance, unpacking a Grade's
 * ids and mark; each method returns the DataAccess success flag unchanged.
 */
package BusinessLayer;

import DataLayer.DataAccess;

public class GradeManager {

    DataAccess dao = new DataAccess();

    public boolean InsertGrade(Grade grade) {
        return dao.insertGrade(grade.getCourseId(), grade.getStdId(), grade.getGrade());
    }

    public boolean UpdateGrade(Grade grade) {

        return dao.updateGrade(grade.getId(), grade.getCourseId(), grade.getStdId(), grade.getGrade());
    }

    public boolean DeleteGrade(int gradeId) {

        return dao.deleteGrade(gradeId);
    }

}
