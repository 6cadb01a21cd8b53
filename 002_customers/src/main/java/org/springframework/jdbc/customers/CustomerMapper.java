/*
 * Spring's RowMapper contract calls mapRow once for each result row. The method reads the five
 * columns by label and copies them into a new Customer, which it returns.
 */
package org.springframework.jdbc.customers;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

//Fills a Customer from one row of store.Customers
public class CustomerMapper implements RowMapper<Customer> {
	@Override
	public Customer mapRow(ResultSet rs, int rowNum) throws SQLException {
		// A fresh object for each row keeps the listed customers from sharing one instance.
		Customer customer = new Customer();
		customer.setCustomerid(rs.getString("customerid"));
		customer.setFirstname(rs.getString("firstName"));
		customer.setLastname(rs.getString("lastName"));
		customer.setCity(rs.getString("city"));
		customer.setState(rs.getString("state"));
		return customer;
	}
}
