package org.springframework.jdbc.customers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

/**
 * Create uses a stored procedure through SimpleJdbcCall, while update, delete and list run plain
 * SQL through a JdbcTemplate built per call.
 */
public class CustomerJDBCTemplate implements CustomerDAO {

	private DataSource dataSource;

	private SimpleJdbcCall jdbcCall;

	protected String procedure;

	/*
	 * sets the datasource
	 * 
	 * @param dataSource which will be used
	 */
	@Override
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
		
		// The call object is bound to this data source, so calling this again replaces it along
		// with any procedure name set on it.
		this.jdbcCall = new SimpleJdbcCall(dataSource);	
	}

	/*
	 * creates a new Customer record in the DB
	 * 
	 * @param id of the customer to be created @param firstname of the customer
	 * to be created @param lastname of the customer to be created @param city
	 * of the customer to be created @param state of the customer to be created
	 */
	@Override
	public void create(String id, String firstname, String lastname,
			String city, String state) {
		// The name is set on the shared call object and stays set for later executions on this
		// instance.
		this.jdbcCall.withProcedureName("createRecord");
		Map<String, Object> inParamMap = new HashMap<String, Object>();
		// Keys must match the procedure's IN parameter names exactly as spelled there.
		inParamMap.put("in_customerid", id);
		inParamMap.put("in_firstname", firstname);
		inParamMap.put("in_lastname", lastname);
		inParamMap.put("in_city", city);
		inParamMap.put("in_state", state);
		SqlParameterSource in = new MapSqlParameterSource(inParamMap);
		this.jdbcCall.execute(in);
	}

	/*
	 * Updates a Customer record NOTE: Not implemented with SPROCS
	 * 
	 * @param id of the customer to be updated @param firstname of the customer
	 * to be updated @param lastname of the customer to be updated @param city
	 * of the customer to be updated @param state of the customer to be updated
	 */
	@Override
	public void update(String id, String firstname, String lastname,
			String city, String state) {
		JdbcTemplate jdbcTemplateObject = new JdbcTemplate(dataSource);
		String SQL = "update store.Customers set firstName = ?,lastName = ?, "
				+ "city = ?, state = ? where customerid = ?";
		// Values bind by position: the order must follow the placeholders, with id last for the
		// where clause.
		jdbcTemplateObject.update(SQL, new Object[] { firstname, lastname,
				city, state,id });
		System.out
				.println("Updated Record ID = " + id + " Name = " + firstname + " " + lastname 
						+ " City = " + city + " State = " + state);
		return;
	}

	@Override
	public void delete(String id) {
		JdbcTemplate jdbcTemplateObject = new JdbcTemplate(dataSource);
		String SQL = "delete from store.Customers where customerid = ?";
		// An unknown id affects zero rows without an exception, and the message still prints.
		jdbcTemplateObject.update(SQL, new Object[] { id });
		System.out.println("Deleted Record where Customer ID = " + id );
		return;
	}

	@Override
	public Customer getCustomer(String id) {
		SqlParameterSource in = new MapSqlParameterSource()
				.addValue("in_customerid", id);
		// Keys come from the procedure's parameter names, and any key not returned leaves the
		// matching field null.
		Map<String, Object> out = new SimpleJdbcCall(dataSource).withProcedureName("getRecord").execute(in);
		Customer customer = new Customer();
		customer.setCustomerid(id);
		customer.setFirstname((String) out.get("out_firstname"));
		customer.setLastname((String) out.get("out_lastname"));
		customer.setCity((String) out.get("out_city"));
		customer.setState((String) out.get("out_state"));
		return customer;
	}

	@Override
	public List<Customer> listCustomers() {
		String SQL = "select * from store.Customers";
		JdbcTemplate jdbcTemplateObject = new JdbcTemplate(dataSource);
		// An empty table gives an empty list.
		List<Customer> customers = jdbcTemplateObject.query(SQL,
				new CustomerMapper());
		return customers;
	}
}
