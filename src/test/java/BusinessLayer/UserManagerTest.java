package BusinessLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static Example.Main.user;

import Example.Main;
import java.io.File;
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

    private List<String> usernames() {
        List<String> names = new ArrayList<>();
        for (User user : users.getListUsers()) {
            names.add(user.getUsername());
        }
        return names;
    }

    @Test
    public void loginGivesTheAccountTypeOnlyForTheRightPassword() {
        users.InsertResp(user("director", "secret", "admin"));

        assertEquals("admin", users.Login(user("director", "secret", null)));
        assertNull(users.Login(user("director", "wrong", null)));
    }

    @Test
    public void accountsAreAddedRenamedAndDeleted() {
        users.InsertResp(user("director", "secret", "admin"));
        users.InsertResp(user("teacher", "chalk", "staff"));

        users.UpdateResp("teacher", user("professor", "board", null));
        assertEquals("staff", users.Login(user("professor", "board", null)));
        assertNull(users.Login(user("teacher", "chalk", null)));
        assertEquals(List.of("director", "professor"), usernames());

        users.DeleteResp("professor");
        assertEquals(List.of("director"), usernames());
    }
}
