/*
 * Maps the controls.users table to an entity with a sequence-generated key and a user name.
 * QueryLog and AccessLog rows in the tests refer to it.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "users", schema = "controls")
public class User implements Serializable {

	private Integer userOid;
	private String userName;

	public User() {
	}

	@SequenceGenerator(name="generator",sequenceName="controls.users_user_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "user_oid", unique = true, nullable = false)
	public Integer getUserOid() {
		return this.userOid;
	}

	public void setUserOid(Integer userOid) {
		this.userOid = userOid;
	}

	/**
	 * Not declared unique, so two rows may share a user name and only userOid tells them apart.
	 */
	@Column(name = "user_name", nullable = false, length = 100)
	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
