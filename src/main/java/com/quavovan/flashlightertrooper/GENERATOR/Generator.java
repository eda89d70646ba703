package com.quavovan.flashlightertrooper.GENERATOR;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Builds the greenDAO schema and writes the generated entity and DAO sources; run it again after
 * any change to the entity definitions.
 */
public class Generator {
    public static void main (String args[]) throws Exception{
        try {

            int version = 1;
            String packageGreenDao = "com.quavovan.flashlightertrooper.GreenDao";
            Schema schema = new Schema(version,packageGreenDao) {
            };
            // Keep sections let hand-written code inside generated classes survive regeneration.
            schema.enableKeepSectionsByDefault();
            CreateEntity(schema);


            // The output path is relative to the working directory, so run this from the project
            // root.
            new DaoGenerator().generateAll(schema, "src/main/java/");




        } catch (Exception e) {
            // Failures are only printed, so main still returns normally.
            System.out.println(e.getMessage());
        }
    }


    private static void CreateEntity(Schema schema) {


        try {

            Entity Settings = schema.addEntity("Settings");
            Settings.addIdProperty().autoincrement();
            // Declaring this notNull makes it a primitive long in Settings.
            Settings.addLongProperty("id_settings").notNull();
            Settings.addIntProperty("sensorHardMovementInteger");
            Settings.addIntProperty("sensorSoftMovementInteger");
            Settings.addIntProperty("numberOfLights");
            Settings.addIntProperty("hardVibratrion");
            Settings.addIntProperty("colors");
            Settings.addStringProperty("phraseDb");
            Settings.addIntProperty("clickAdMob");

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

    }
}
