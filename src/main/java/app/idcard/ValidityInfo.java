/*
 * Per-field validity flags for a recognized ID card, filled from the reply's validity object.
 * isValid is true when any single flag is true, not all of them. For example, setting only number
 * to true still passes, and only all-false flags make upload report code 17.
 */
package app.idcard;

/**
 * 身份证有效性
 */
public class ValidityInfo {
	public boolean name;
	public boolean sex;
	public boolean birthday;
	public boolean address;
	public boolean number;
	public boolean authority;
	public boolean timelimit;
	public boolean nation;
	
	public boolean isValid() {
		return name || sex || birthday || address || number
				|| authority || timelimit || nation;
	}
	
	public void setName(boolean name) {
		this.name = name;
	}
	public void setSex(boolean sex) {
		this.sex = sex;
	}
	public void setBirthday(boolean birthday) {
		this.birthday = birthday;
	}
	public void setAddress(boolean address) {
		this.address = address;
	}
	public void setNumber(boolean number) {
		this.number = number;
	}
	public void setAuthority(boolean authority) {
		this.authority = authority;
	}
	public void setTimelimit(boolean timelimit) {
		this.timelimit = timelimit;
	}
	public void setNation(boolean nation) {
		this.nation = nation;
	}
}
