/*
 * Holds one family member's name, age, department, duty, mobile and relation as plain Strings,
 * with a getter and setter for each. Unlike the answer classes it has no object wrapper, so it is
 * filled field by field through its setters.
 */
package com.evnorix.kangchi.kcbean;

/** Family member sent as JSON in the familyMember param of comwealapply_add.rm (charity help request) */
public class QinShuChengYuanM {
    private String name;
    /**
     * Age is text, not a number, so nothing here checks its range or format.
     */
    private String age;
    private String department;
    private String duty;
    private String mobile;
    private String relation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
