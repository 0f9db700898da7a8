/*
 * Builds an HTML Cucumber report from the JSON result files found under a directory given on the
 * command line. main scans that directory and its subdirectories for non-empty JSON files and
 * collects their canonical paths. It then hands them to ReportBuilder with a Configuration that
 * writes into a REPORT subfolder. The project name comes from the optional second argument, and
 * the build number from the optional third.
 */
package reports;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.masterthought.cucumber.Configuration;
import net.masterthought.cucumber.ReportBuilder;

import org.apache.commons.io.FileUtils;

public class Reports {
    public static void main(String args[]) throws IOException {
        // The directory path is the only required argument, so with none the program prints usage
        // and exits with status 1.
        if (args.length == 0) {
            System.out.println("-------------Please give the path of the directory as an input-----------");
            System.out.println("For example: Run as java -jar \"<dir path>\" \"ProjectName\" \"Build Number\" seperated by space and each input in quotes");
            System.out.println("Note: Only directory path is mandatory as input");
            System.exit(1);
        }

        //get input from cmd
        String reportOutputDirectory = args[0];

        //add all Jsons from the given directory
        List<String> list = new ArrayList<String>();
        File dir = new File(reportOutputDirectory);
        String[] extensions = new String[]{"json"};
        // The true flag makes the search recursive, so JSON files in nested folders are included.
        List<File> files = (List<File>) FileUtils.listFiles(dir, extensions, true);
        for (File file : files) {
            // Zero-length files are dropped, and so is any file whose name merely contains
            // all_test_results.json, such as old_all_test_results.json.
            if (!(file.getName().contains("all_test_results.json")) && file.length() > 0) {
                list.add(file.getCanonicalPath());
            }
        }

        //set output folder
        File outputReport = new File(reportOutputDirectory + "/REPORT");

        //give project name from args or default
        String buildProject = "Acme";
        if (args.length >= 2) {
            buildProject = args[1];
        }
        
        boolean runWithJenkins= false;
        boolean parallelTesting = false;
        String pluginUrlPath = "";
        

        //initial config
        Configuration configuration = new Configuration(outputReport, buildProject);
        configuration.setStatusFlags(true, true, true, true);
        
        //add build number from Jenkins
		if (args.length >= 3) {
			String buildNumber = args[2];
            // Without a third argument no build number is set on the configuration.
            configuration.setBuildNumber(buildNumber);
        }
        
        System.out.println("Please Wait - Report Generation In Progress");
        //generate report
        ReportBuilder reportBuilder = new ReportBuilder(list, configuration);
        reportBuilder.generateReports();

        System.out.println("Report Generated -> " + outputReport.getCanonicalPath() + "\\feature-overview.html");
    }
}
