/*
 * Drives the customerJDBCTemplate DAO from Beans.xml against its live table. Each test builds its
 * own context, writes only ids 99901 and 99902, and runs the removal hook after it even when it
 * fails. listed() turns every stored customer into one comma-joined string, so a single assertion
 * can check a whole row. The tests cover a full create, update and delete cycle, rejection of a
 * duplicate id, and the object returned for an id with no row.
 */
package org.springframework.jdbc.customers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.DataAccessException;

/**
 * The DAO's rules through the customerJDBCTemplate bean of Beans.xml, on rows 99901 and 99902,
 * which each test removes again.
 */
class CustomerJDBCTemplateTest
{
    /**
     * JUnit Jupiter makes a new test instance for each test method by default, so every test loads
     * Beans.xml afresh.
     */
    private final CustomerDAO dao = new ClassPathXmlApplicationContext("Beans.xml")
            .getBean("customerJDBCTemplate", CustomerDAO.class);

    @AfterEach
    void removeTestRows()
    {
        // Both ids are deleted after every test, including tests that never created 99902, so
        // deleting an absent id must not throw.
        dao.delete("99901");
        dao.delete("99902");
    }

    private List <String> listed()
    {
        return dao.listCustomers().stream()
                .map(c -> String.join(",", c.getCustomerid(), c.getFirstname(), c.getLastname(), c.getCity(), c.getState()))
                .collect(Collectors.toList());
    }

    @Test
    void createListUpdateAndDeleteTouchOnlyTheirOwnRow()
    {
        dao.create("99901", "Ada", "Lovelace", "London", "England");
        dao.create("99902", "Alan", "Turing", "Wilmslow", "Cheshire");
        // containsAll is used instead of equality because the table may hold other customers, and
        // the failure message shows the whole listing.
        assertTrue(listed().containsAll(List.of("99901,Ada,Lovelace,London,England",
                "99902,Alan,Turing,Wilmslow,Cheshire")), listed().toString());

        dao.update("99901", "ADA", "KING", "OCKHAM", "SURREY");
        Customer read = dao.getCustomer("99901");
        assertEquals("99901,ADA,KING,OCKHAM,SURREY", String.join(",", read.getCustomerid(), read.getFirstname(),
                read.getLastname(), read.getCity(), read.getState()));
        // Checks that updating 99901 left the neighbouring row unchanged.
        assertTrue(listed().contains("99902,Alan,Turing,Wilmslow,Cheshire"), listed().toString());

        dao.delete("99901");
        // The trailing comma in "99901," keeps a longer id such as 999010 from counting as a
        // match.
        assertTrue(listed().stream().noneMatch(row -> row.startsWith("99901,")), listed().toString());
        assertTrue(listed().contains("99902,Alan,Turing,Wilmslow,Cheshire"), listed().toString());
    }

    @Test
    void creatingAnExistingIdThrows()
    {
        dao.create("99901", "Ada", "Lovelace", "London", "England");
        // The first create must succeed, so the removal hook has a row to delete afterwards.
        assertThrows(DataAccessException.class, () -> dao.create("99901", "Alan", "Turing", "Wilmslow", "Cheshire"));
    }

    @Test
    void getCustomerOfAnUnknownIdGivesNullFields()
    {
        // No row is created first: the DAO returns a Customer that carries the requested id and
        // null in every other field, not null and not an exception.
        Customer customer = dao.getCustomer("99901");
        assertEquals("99901", customer.getCustomerid());
        assertNull(customer.getFirstname());
        assertNull(customer.getLastname());
        assertNull(customer.getCity());
        assertNull(customer.getState());
    }
}
