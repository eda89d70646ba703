/*
 * Runs the Generator's main in a child JVM whose working directory is a temporary project root
 * holding src/main/java. It then checks the greenDAO sources written there: the four class files
 * and, in SettingsDao, the SQL for each column of the settings table.
 */
package com.quavovan.flashlightertrooper.GENERATOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 12: the Generator's main, run from a project root, writes the greenDAO sources there. */
public class GeneratorTest {

    @Rule
    public TemporaryFolder root = new TemporaryFolder();

    @Test
    public void writesTheSettingsSchemaSourcesUnderSrcMainJava() throws Exception {
        File sources = root.newFolder("src", "main", "java");
        // A separate process lets main's relative output path resolve against the temporary root;
        // it reuses this JVM's java binary and classpath.
        Process generator = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), Generator.class.getName())
                .directory(root.getRoot()).redirectErrorStream(true).start();
        // A non-zero exit, such as from an uncaught exception in main, fails the test here.
        assertEquals(0, generator.waitFor());

        File greenDao = new File(sources, "com/quavovan/flashlightertrooper/GreenDao");
        for (String name : new String[]{"DaoMaster", "DaoSession", "Settings", "SettingsDao"}) {
            assertTrue(name, new File(greenDao, name + ".java").isFile());
        }
        String dao = new String(Files.readAllBytes(new File(greenDao, "SettingsDao.java").toPath()),
                StandardCharsets.UTF_8);
        // The generated DAO holds its CREATE TABLE text in a Java string literal, so each quote
        // around a column name appears there as backslash-quote, which these patterns match.
        for (String column : new String[]{"\\\"_id\\\" INTEGER PRIMARY KEY AUTOINCREMENT", "\\\"ID_SETTINGS\\\" INTEGER NOT NULL",
                "\\\"SENSOR_HARD_MOVEMENT_INTEGER\\\" INTEGER", "\\\"SENSOR_SOFT_MOVEMENT_INTEGER\\\" INTEGER",
                "\\\"NUMBER_OF_LIGHTS\\\" INTEGER", "\\\"HARD_VIBRATRION\\\" INTEGER", "\\\"COLORS\\\" INTEGER",
                "\\\"PHRASE_DB\\\" TEXT", "\\\"CLICK_AD_MOB\\\" INTEGER"}) {
            // The column text is the failure message, so a missing column is named.
            assertTrue(column, dao.contains(column));
        }
    }
}
