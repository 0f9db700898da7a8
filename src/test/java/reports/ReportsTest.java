/*
 * Checks that Reports.main finds result JSON files in the folder and its subfolders, then writes
 * one HTML feature overview naming each feature, the project and the build, while leaving out the
 * merged results file.
 */
package reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void write(String path, String feature) throws Exception {
        // An empty name writes a zero-byte file; otherwise it writes a one-feature report whose
        // elements list is empty.
        String json = feature.isEmpty() ? "" : "[{\"id\":\"" + feature + "\",\"uri\":\"" + feature
                + ".feature\",\"keyword\":\"Feature\",\"name\":\"" + feature + "\",\"line\":1,\"elements\":[]}]";
        FileUtils.writeStringToFile(new File(folder.getRoot(), path), json, StandardCharsets.UTF_8);
    }

    @Test
    public void writesReportOfEveryResultFileUnderTheFolder() throws Exception {
        write("login.json", "Login");
        write("sub/cart.json", "Cart");
        write("empty.json", "");
        // The feature here is named Merged so the last assertion can prove this file was skipped.
        write("all_test_results.json", "Merged");

        // Arguments are the folder, project name and build number; the extra fourth one must not
        // break the run.
        Reports.main(new String[]{folder.getRoot().getPath(), "Shop", "42", "extra"});

        String home = FileUtils.readFileToString(new File(folder.getRoot(), "REPORT/feature-overview.html"),
                StandardCharsets.UTF_8);
        assertTrue(home.contains(">Login</a>"));
        assertTrue(home.contains(">Cart</a>"));
        assertTrue(home.contains("<td>Shop</td>"));
        assertTrue(home.contains("<td>42</td>"));
        assertFalse(home.contains("Merged"));
    }
}
