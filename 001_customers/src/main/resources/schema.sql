-- The store database, its Customers table and the procedures that CustomerJDBCTemplate calls.
-- It can be run again: existing rows stay and the procedures are replaced.
CREATE DATABASE IF NOT EXISTS store;
USE store;

CREATE TABLE IF NOT EXISTS Customers (
    customerid VARCHAR(10) NOT NULL PRIMARY KEY,
    firstName VARCHAR(50),
    lastName VARCHAR(50),
    city VARCHAR(50),
    state VARCHAR(50)
);

DROP PROCEDURE IF EXISTS createRecord;
CREATE PROCEDURE createRecord(IN in_customerid VARCHAR(10), IN in_firstname VARCHAR(50),
    IN in_lastname VARCHAR(50), IN in_city VARCHAR(50), IN in_state VARCHAR(50))
    INSERT INTO Customers (customerid, firstName, lastName, city, state)
    VALUES (in_customerid, in_firstname, in_lastname, in_city, in_state);

DROP PROCEDURE IF EXISTS updateRecord;
CREATE PROCEDURE updateRecord(IN in_customerid VARCHAR(10), IN in_firstname VARCHAR(50),
    IN in_lastname VARCHAR(50), IN in_city VARCHAR(50), IN in_state VARCHAR(50))
    UPDATE Customers SET firstName = in_firstname, lastName = in_lastname, city = in_city, state = in_state
    WHERE customerid = in_customerid;

DROP PROCEDURE IF EXISTS deleteRecord;
CREATE PROCEDURE deleteRecord(IN in_customerid VARCHAR(10))
    DELETE FROM Customers WHERE customerid = in_customerid;

DROP PROCEDURE IF EXISTS getRecord;
CREATE PROCEDURE getRecord(IN in_customerid VARCHAR(10), OUT out_firstname VARCHAR(50),
    OUT out_lastname VARCHAR(50), OUT out_city VARCHAR(50), OUT out_state VARCHAR(50))
    SELECT firstName, lastName, city, state INTO out_firstname, out_lastname, out_city, out_state
    FROM Customers WHERE customerid = in_customerid;
