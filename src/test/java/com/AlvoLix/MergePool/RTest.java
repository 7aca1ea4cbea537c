/*
 * Runs aapt on the project's manifest and resources, then checks that each field of R's nested
 * classes, apart from styleable, appears in the generated R.java with the same id.
 */
package com.AlvoLix.MergePool;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesTheIdsOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-F", "target/resources.ap_", "-J", "target",
                "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
        // A nonzero exit means aapt failed, leaving R.java absent or stale.
        assertEquals(0, aapt.waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                String name = field.getName();
                // A field x holding 2130771968 must appear as " x=0x7f010000;" (lowercase hex, no
                // leading zeros), and the field name becomes the failure message.
                assertTrue(name, made.contains(" " + name + "=0x" + Integer.toHexString(field.getInt(null)) + ";"));
            }
        }
    }
}
