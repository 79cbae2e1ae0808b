/*
 * Serializable person record with a title, first and last name, age and e-mail. setCode and
 * setName overwrite the same title and email fields that setTitle and setEmail use, so whichever
 * call comes last decides what getTitle and getEmail return.
 */
package app.dto;

import java.io.Serializable;

public class Passenger implements Serializable {
    private String title;
    private String firstName;
    private String lastName;
    /**
     * A boxed Integer, so an unset age is null rather than 0.
     */
    private Integer age;
    private String email;

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getAge() {
        return age;
    }

    public String getEmail() {
        return email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** The location DTO keeps its code as the title. */
    public void setCode(String code) {
        this.title = code;
    }

    /** The location DTO keeps its display name as the email. */
    public void setName(String name) {
        this.email = name;
    }
}
