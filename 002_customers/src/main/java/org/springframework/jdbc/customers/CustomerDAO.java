package org.springframework.jdbc.customers;

import java.util.List;

import javax.sql.DataSource;

public interface CustomerDAO {
	/**
	 * Call this before any other method; the JDBC implementation builds its database access
	 * objects from this source.
	 */
	public void setDataSource(DataSource ds);
	
	//Creates new Customer
	public void create(String customerid, String firstname, String lastname,
			String city, String state);
	
	//Returns a single Customer based on the ID
	public Customer getCustomer(String id);
	
	//Lists all the customers
	public List<Customer> listCustomers();
	
	//Updates a customer record
	public void update(String id, String firstname, String lastname,
			String city, String state);

	//Deletes Customer
	public void delete(String id);
}
