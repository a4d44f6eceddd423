package com.elrinix.app.podcast;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L9: the start command's held drag reorders the queue (a JVM of its own: the phone's speaker keeps the queue playing). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-port-xhdpi", shadows = {SessionService.class, SessionController.class, Start.Phone.class, devicehost.Speaker.class, devicehost.PlayServices.class})
public class StartDragTest {
    /** The start's held drag on the queue's first handle, right after the queue opens, moves that episode down a row. */
    @Test
    public void theStartStepsMoveAQueueRowOnTheFirstDrag() throws Throwable {
        File dir = new File("target/start-test-drag");
        new Start().run("launcher", "grant \"tap:Garden Hour\" \"tap:Tomatoes on a balcony\" click:playing_list_button click:right_btn"
                + " drag:drag_icon=0,150,hold", "maria@example.org:listen2024", dir);
        String[] steps = new String(Files.readAllBytes(new File(dir, "report.txt").toPath()), StandardCharsets.UTF_8).split("== ");
        assertTrue(steps[7], steps[7].indexOf("Compost in winter") < steps[7].indexOf("Bees and borage"));
    }
}
