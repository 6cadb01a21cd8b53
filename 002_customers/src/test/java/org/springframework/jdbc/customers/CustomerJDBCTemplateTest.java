/*
 * Builds CustomerJDBCTemplate directly, with no Spring context, on a local MariaDB database named
 * store. One test moves row 99903 through create, read, update and delete.
 */
package org.springframework.jdbc.customers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

//The earlier DAO on the README's store schema, on row 99903, which the test removes again
class CustomerJDBCTemplateTest {

	private final CustomerJDBCTemplate dao = new CustomerJDBCTemplate();

	CustomerJDBCTemplateTest() {
		// Setting the data source in the constructor puts it in place before any test or the
		// @AfterEach delete calls the DAO.
		dao.setDataSource(new DriverManagerDataSource("jdbc:mariadb://localhost:3306/store", "root", ""));
	}

	@AfterEach
	void removeTestRow() {
		dao.delete("99903");
	}

	/**
	 * Joins all five fields so that one assertion compares the whole stored row.
	 */
	private String read(String id) {
		Customer customer = dao.getCustomer(id);
		return String.join(",", customer.getCustomerid(), customer.getFirstname(), customer.getLastname(),
				customer.getCity(), customer.getState());
	}

	@Test
	void createReadUpdateAndDeleteReachTheRow() {
		dao.create("99903", "Grace", "Hopper", "Arlington", "Virginia");
		assertEquals("99903,Grace,Hopper,Arlington,Virginia", read("99903"));
		dao.update("99903", "GRACE", "HOPPER", "NEW YORK", "NY");
		assertEquals("99903,GRACE,HOPPER,NEW YORK,NY", read("99903"));
		dao.delete("99903");
		// Presence is checked by id across the full listing rather than by reading the deleted id.
		assertTrue(dao.listCustomers().stream().noneMatch(customer -> "99903".equals(customer.getCustomerid())));
	}
}
