/*
 * Tests UserManager on a new database per test, created from schema.sql only: login by username
 * and password, inserting, renaming and deleting accounts. closed() reads the data layer's private
 * connection field by reflection so tests can check each call closes what it opened;
 * StudentManagerTest uses it too.
 */
package BusinessLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static Example.Main.user;

import DataLayer.DataAccess;
import Example.Main;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UserManager users;

    @Before
    public void newDatabase() throws Exception {
        Main.createDatabase(new File(folder.getRoot(), "school.mdb").getPath());
        users = new UserManager();
    }

    // True once the connection that the data layer opened last is closed again
    static boolean closed(DataAccess dao) throws Exception {
        // Fails with NoSuchFieldException if DataAccess no longer has a field named connection.
        Field field = DataAccess.class.getDeclaredField("connection");
        field.setAccessible(true);
        return ((Connection) field.get(dao)).isClosed();
    }

    private List<String> usernames() {
        List<String> names = new ArrayList<>();
        for (User user : users.getListUsers()) {
            names.add(user.getUsername());
        }
        return names;
    }

    @Test
    public void loginGivesTheAccountTypeOnlyForTheRightPassword() throws Exception {
        users.InsertResp(user("director", "secret", "admin"));

        assertEquals("admin", users.Login(user("director", "secret", null)));
        assertTrue(closed(users.dao));
        assertNull(users.Login(user("director", "wrong", null)));

        // a database without the users table: the query fails
        System.setProperty("db.path", new File(folder.getRoot(), "empty.mdb").getPath());
        // empty.mdb was never created by createDatabase; Login must answer null instead of
        // throwing, and the next test's setup repoints db.path.
        assertNull(new UserManager().Login(user("director", "secret", null)));
    }

    @Test
    public void accountsAreAddedRenamedAndDeleted() throws Exception {
        assertTrue(users.InsertResp(user("director", "secret", "admin")));
        users.InsertResp(user("teacher", "chalk", "staff"));
        // The name is longer than fifty characters; InsertResp answers false rather than throwing.
        assertFalse(users.InsertResp(user("a username longer than the fifty characters of usern", "x", "staff")));
        assertTrue(closed(users.dao));

        // The renamed account keeps type staff though the update passes a null type, and the old
        // credentials stop working.
        users.UpdateResp("teacher", user("professor", "board", null));
        assertEquals("staff", users.Login(user("professor", "board", null)));
        assertNull(users.Login(user("teacher", "chalk", null)));
        // Names come back director first, then professor.
        assertEquals(List.of("director", "professor"), usernames());
        assertTrue(closed(users.dao));

        users.DeleteResp("professor");
        assertEquals(List.of("director"), usernames());
    }
}
