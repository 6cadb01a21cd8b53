/*
 * Holds the five text columns of one customer row; CustomerMapper fills it through the setters.
 * printCustomer writes the values in the single-line form that MainAppTest matches. Java string
 * concatenation prints an unset field as the text null.
 */
package org.springframework.jdbc.customers;

public class Customer {
	private String customerid;
	private String firstname;
	private String lastname;
	private String city;
	private String state;

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	//Prints the record on standard output
	public void printCustomer() {
		System.out.println("ID: " + customerid + " First Name: " + firstname + " Last Name: " + lastname
				+ " City: " + city + " State: " + state);
	}
}
