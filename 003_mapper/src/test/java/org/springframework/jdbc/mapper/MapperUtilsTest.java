/*
 * Checks the SQL fragments that MapperUtils builds from a bean. The expected strings show
 * camelCase property names written as snake_case, null properties left out, and quotes and
 * backslashes in values doubled. fieldsEquals prints each value instead of returning text, so its
 * output is captured from System.out.
 */
package org.springframework.jdbc.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MapperUtilsTest {

    /**
     * The expected strings show firstName becoming first_name and homeCity becoming home_city.
     */
    public static class Person {
        private String firstName;
        private String lastName;
        private String homeCity;

        public Person(String firstName, String lastName, String homeCity) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.homeCity = homeCity;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getHomeCity() {
            return homeCity;
        }
    }

    /**
     * The null lastName shows that null properties are skipped; O'Hare shows quote doubling, since
     * it must appear as 'O''Hare'.
     */
    private final Person person = new Person("Fox", null, "O'Hare");

    @Test
    void equalConditionIsAWhereClauseOfItsNonNullProperties() {
        assertEquals(" where first_name='Fox' and home_city='O''Hare'", MapperUtils.getEqualCondition(person));
    }

    @Test
    void updateConditionIsASetListWithNoLeadingComma() {
        // The expected text starts with two spaces and separates pairs with " , ", with no comma
        // before the first pair.
        assertEquals("  first_name='Fox' , home_city='O''Hare'", MapperUtils.getUpdateCondition(person));
    }

    @Test
    void likeConditionMatchesEachNonNullPropertyAnywhere() {
        // There is no space between like and the opening quote, and each value is wrapped in % on
        // both sides.
        assertEquals(" where first_name like'%Fox%' and home_city like'%O''Hare%'", MapperUtils.getLikeCondition(person));
    }

    @Test
    void aBackslashIsDoubledSoTheValueStaysInsideItsLiteral() {
        // At runtime this Java literal is C:\Users\, and each expected clause holds it with every
        // backslash doubled, as C:\\Users\\.
        Person folder = new Person("C:\\Users\\", null, null);
        assertEquals(" where first_name='C:\\\\Users\\\\'", MapperUtils.getEqualCondition(folder));
        assertEquals("  first_name='C:\\\\Users\\\\'", MapperUtils.getUpdateCondition(folder));
        assertEquals(" where first_name like'%C:\\\\Users\\\\%'", MapperUtils.getLikeCondition(folder));
    }

    @Test
    void fieldsEqualsPrintsEachNonNullValue() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            // fieldsEquals returns an empty string and writes each non-null value raw on its own
            // line, so O'Hare appears undoubled.
            assertEquals("", MapperUtils.fieldsEquals(person));
        } finally {
            System.setOut(console);
        }
        assertEquals("Fox" + System.lineSeparator() + "O'Hare" + System.lineSeparator(), out.toString());
    }

    @Test
    void aNullBeanOrOneWithNoValueGivesNoClause() {
        Person empty = new Person(null, null, null);
        // A null reference and a bean whose properties are all null both give an empty string from
        // every builder.
        for (Object bean : new Object[] { null, empty }) {
            assertEquals("", MapperUtils.getEqualCondition(bean));
            assertEquals("", MapperUtils.getUpdateCondition(bean));
            assertEquals("", MapperUtils.getLikeCondition(bean));
        }
    }
}
