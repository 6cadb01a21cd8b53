/*
 * Runs MainApp.main with System.out captured in a buffer, then splits the output at the five step
 * headings. Each resulting block should show customer 11118 as first written, upper-cased after
 * the update, or gone after the delete. The pattern repeats once, so the blocks are checked twice.
 */
package org.springframework.jdbc.customers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainAppTest
{
    private static final String FOX = "11118   Fox         McCloud     Corneria       Lylat";
    private static final String UPPER_FOX = "11118   FOX         McCLOUD     CORNERIA       LYLAT";
    private static final String RECORD = "ID: 11118 First Name: FOX Last Name: McCLOUD City: CORNERIA State: LYLAT";

    @Test
    void runsTheWholeSequenceOnCustomer11118()
    {
        // The original stream is restored in finally, so a throwing main does not leave later
        // tests printing into the buffer.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try
        {
            MainApp.main(new String[0]);
        }
        finally
        {
            System.setOut(console);
        }

        // One block a step: what follows each write up to the next one.
        String[] steps = out.toString().split(
                "(?m)^(Making an update|deleting a record|Creating a new record|Updating a record|Deleting a record)$");
        // Five headings give six blocks; fewer blocks means a step never printed its heading.
        assertEquals(6, steps.length, out.toString());
        assertTrue(steps[0].contains(FOX), steps[0]);
        // RECORD is printCustomer's output for the updated row.
        assertTrue(steps[1].contains(RECORD) && steps[1].contains(UPPER_FOX), steps[1]);
        // This block follows the first delete, so the id must be absent.
        assertFalse(steps[2].contains("11118"), steps[2]);
        assertTrue(steps[3].contains(FOX), steps[3]);
        assertTrue(steps[4].contains(RECORD) && steps[4].contains(UPPER_FOX), steps[4]);
        assertFalse(steps[5].contains("11118"), steps[5]);
    }
}
