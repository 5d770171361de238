import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites the given AARs in place with the jetifier (support library names to androidx names).
 *
 *   java -cp <jetifier-processor and its dependencies> Jetify.java <aar>...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new HashSet<>();
        for (String a : args) {
            // Output goes to "<name>.jetified.aar" beside each input; the inputs are replaced only
            // after the whole transform has returned.
            files.add(new FileMapping(new File(a), new File(a + ".jetified.aar")));
        }
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(files, true, false);
        for (FileMapping f : files) {
            // Each result is moved over its input. If transform2 throws, this loop never runs and
            // every input stays as it was.
            Files.move(f.getTo().toPath(), f.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.out.println("jetify: " + files.size() + " AAR(s) rewritten");
    }
}
