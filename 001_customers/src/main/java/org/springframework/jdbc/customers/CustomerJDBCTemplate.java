/*
 * Stores and reads customer records by calling four stored procedures through Spring's
 * SimpleJdbcCall, and lists them with a plain select through JdbcTemplate. setDataSource must run
 * before any other method, since every operation builds its call object or template from that one
 * shared DataSource. Writes pass named in_ parameters built from the method arguments. getCustomer
 * maps the procedure's out_ values into a Customer, and listCustomers maps each row with
 * CustomerMapper.
 */
package org.springframework.jdbc.customers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

public class CustomerJDBCTemplate implements CustomerDAO
{
    /**
     * The only state the methods share; until setDataSource runs it is null, and each operation
     * builds its SimpleJdbcCall or JdbcTemplate from it.
     */
    private DataSource dataSource;
    /**
     * Each of these call fields is replaced with a new SimpleJdbcCall on every call of its method,
     * so it only ever holds the most recent one.
     */
    private SimpleJdbcCall createRecordCall;
    private SimpleJdbcCall updateRecordCall;
    private SimpleJdbcCall deleteRecordCall;
    private SimpleJdbcCall getRecordCall;

    protected String procedure;

    @Override
    public void setDataSource(DataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    @Override
    public void create(String id, String firstName, String lastName, String city, String state)
    {
        createRecordCall = new SimpleJdbcCall (this.dataSource);
        // The procedure name must match a procedure in the database; SimpleJdbcCall reads that
        // procedure's metadata to match the parameters below.
        createRecordCall.withProcedureName("createRecord");

        Map <String, Object> inParamMap = new HashMap <String, Object>();

        // Map keys are matched against the procedure's parameter names, so renaming one here
        // without renaming it in the procedure changes what is sent.
        inParamMap.put ("in_customerid", id);
        inParamMap.put ("in_firstname", firstName);
        inParamMap.put ("in_lastname", lastName);
        inParamMap.put ("in_city", city);
        inParamMap.put("in_state", state);

        SqlParameterSource in = new MapSqlParameterSource(inParamMap);
        Map <String, Object> simpleJdbcCallResult = createRecordCall.execute (in);
        // Prints the map of output values returned by createRecord, keyed by parameter name.
        System.out.println (simpleJdbcCallResult);
    }

    @Override
    public void update(String id, String firstName, String lastName, String city, String state)
    {
        updateRecordCall = new SimpleJdbcCall (this.dataSource);
        updateRecordCall.withProcedureName("updateRecord");

        Map <String, Object> inParamMap = new HashMap <String, Object>();

        inParamMap.put ("in_customerid", id);
        inParamMap.put ("in_firstname", firstName);
        inParamMap.put ("in_lastname", lastName);
        inParamMap.put ("in_city", city);
        inParamMap.put("in_state", state);

        SqlParameterSource in = new MapSqlParameterSource(inParamMap);
        // The result map from updateRecord is discarded, so no outcome is reported here.
        updateRecordCall.execute (in);
    }

    @Override
    public void delete(String id)
    {
        deleteRecordCall = new SimpleJdbcCall (this.dataSource);
        deleteRecordCall.withProcedureName("deleteRecord");

        Map <String, Object> inParamMap = new HashMap <String, Object>();

        inParamMap.put ("in_customerid", id);

        SqlParameterSource in = new MapSqlParameterSource(inParamMap);
        deleteRecordCall.execute (in);
    }

    @Override
    public Customer getCustomer(String id)
    {
        getRecordCall = new SimpleJdbcCall (this.dataSource);
        getRecordCall.withProcedureName ("getRecord");

        // Only the id is passed in; the other fields come back as output parameters.
        SqlParameterSource in = new MapSqlParameterSource().addValue("in_customerid", id);
        Map <String, Object> out = getRecordCall.execute (in);

        Customer customer = new Customer();
        // The id is taken from the argument, not from the procedure output.
        customer.setCustomerid(id);
        // Each out_ key that is absent from the result map leaves its field null, because Map.get
        // returns null for a missing key.
        customer.setFirstname((String) out.get ("out_firstname"));
        customer.setLastname((String) out.get("out_lastname"));
        customer.setCity((String) out.get("out_city"));
        customer.setState((String) out.get("out_state"));

        return customer;
    }

    @Override
    public List <Customer> listCustomers()
    {
        // Every column of store.Customers is selected; CustomerMapper turns each row into one
        // Customer.
        String SQL = "select * from store.Customers";
        JdbcTemplate jdbcTemplateObject = new JdbcTemplate(dataSource);
        List <Customer> customers = jdbcTemplateObject.query (SQL, new CustomerMapper());
        return customers;
    }
}
