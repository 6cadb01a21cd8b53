/*
 * Runs a scripted round trip against the customer store, using id 11118 throughout. It loads the
 * Spring context from Beans.xml on the classpath and takes the customerJDBCTemplate bean. The
 * script then runs the same cycle twice: create, list, update, read one record, list, delete,
 * list. The update and the single read act on the record that the create just before them wrote.
 * The second create follows a delete of that same id.
 */
package org.springframework.jdbc.customers;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MainApp
{
    public static void main(String [] args)
    {
        ApplicationContext context = new ClassPathXmlApplicationContext("Beans.xml");

        // The cast works only if the bean defined under that name is a CustomerJDBCTemplate; any
        // other type throws ClassCastException here.
        CustomerJDBCTemplate customerJDBCTemplate = (CustomerJDBCTemplate) context.getBean("customerJDBCTemplate");

        System.out.println ("Creating a new record!");
        customerJDBCTemplate.create("11118", "Fox", "McCloud", "Corneria", "Lylat");

        System.out.println("Displaying all records!");
        List <Customer> customers = customerJDBCTemplate.listCustomers();

        // Columns are left-aligned and padded to 8, 12, 12 and 15 characters, with the state
        // column unpadded. For example, "Corneria" (8 characters) is followed by 7 spaces. Values
        // longer than their width are not cut, so they push the later columns to the right.
        System.out.printf("%-8s%-12s%-12s%-15s%s\n", "CusID", "First Name", "Last Name", "City", "State");

        for(Customer record : customers)
        {
            System.out.printf("%-8s%-12s%-12s%-15s%s\n", record.getCustomerid(), record.getFirstname(),
                    record.getLastname(), record.getCity(), record.getState());
        }

        System.out.println("Making an update");
        // Upper-case values replace every field of 11118, so the read that follows shows whether
        // the update took effect.
        customerJDBCTemplate.update("11118", "FOX", "McCLOUD", "CORNERIA", "LYLAT");

        System.out.println("Displaying record");
        Customer customer = customerJDBCTemplate.getCustomer("11118");
        // Shows the single record that getCustomer built from the procedure's output values.
        customer.printCustomer();
        // Clearing the local reference lets the same variable be reused for the second read below.
        customer = null;

        System.out.println("Displaying all records!");
        customers = customerJDBCTemplate.listCustomers();

        System.out.printf("%-8s%-12s%-12s%-15s%s\n", "CusID", "First Name", "Last Name", "City", "State");

        for(Customer record : customers)
        {
            System.out.printf("%-8s%-12s%-12s%-15s%s\n", record.getCustomerid(), record.getFirstname(),
                    record.getLastname(), record.getCity(), record.getState());
        }
        customers = null;

        System.out.println("deleting a record");
        // The listing that follows shows the table without 11118.
        customerJDBCTemplate.delete("11118");

        System.out.println("Displaying all records!");
        customers = customerJDBCTemplate.listCustomers();

        System.out.printf("%-8s%-12s%-12s%-15s%s\n", "CusID", "First Name", "Last Name", "City", "State");
        for(Customer record : customers)
        {
            System.out.printf("%-8s%-12s%-12s%-15s%s\n", record.getCustomerid(), record.getFirstname(),
                    record.getLastname(), record.getCity(), record.getState());
        }

        System.out.println("Creating a new record");
        // From here the first cycle repeats with the same values and id.
        customerJDBCTemplate.create("11118", "Fox", "McCloud", "Corneria", "Lylat");

        System.out.println("Displaying all records!");
        customers = customerJDBCTemplate.listCustomers();

        System.out.printf("%-8s%-12s%-12s%-15s%s\n", "CusID", "First Name", "Last Name", "City", "State");
        for(Customer record : customers)
        {
            System.out.printf("%-8s%-12s%-12s%-15s%s\n", record.getCustomerid(), record.getFirstname(),
                    record.getLastname(), record.getCity(), record.getState());
        }

        System.out.println("Updating a record");
        customerJDBCTemplate.update("11118", "FOX", "McCLOUD", "CORNERIA", "LYLAT");

        System.out.println("Retrieving a record");
        customer = customerJDBCTemplate.getCustomer("11118");
        customer.printCustomer();
        customer = null;

        System.out.println("Displaying all records");
        customers = customerJDBCTemplate.listCustomers();

        System.out.printf("%-8s%-12s%-12s%-15s%s\n", "CusID", "First Name", "Last Name", "City", "State");
        for(Customer record : customers)
        {
            System.out.printf("%-8s%-12s%-12s%-15s%s\n", record.getCustomerid(), record.getFirstname(),
                    record.getLastname(), record.getCity(), record.getState());
        }
        customers = null;

        System.out.println("Deleting a record");
        // This delete removes the record created in the second cycle, and the final listing shows
        // the table without it.
        customerJDBCTemplate.delete("11118");

        System.out.println("Displaying all records!");
        customers = customerJDBCTemplate.listCustomers();

        System.out.printf("%-8s%-12s%-12s%-15s%s\n", "CusID", "First Name", "Last Name", "City", "State");
        for(Customer record : customers)
        {
            System.out.printf("%-8s%-12s%-12s%-15s%s\n", record.getCustomerid(), record.getFirstname(),
                    record.getLastname(), record.getCity(), record.getState());
        }
    }
}
