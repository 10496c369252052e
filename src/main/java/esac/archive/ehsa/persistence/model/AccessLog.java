/*
 * Maps a row of controls.access_log, recording which user had an access and when. The JPA
 * annotations sit on the getters, so Hibernate reads and writes the entity through its getter and
 * setter pairs rather than through the fields.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "access_log", schema = "controls")
public class AccessLog implements Serializable {

	private Integer accessLogOid;
	private User user;
	private Date timestmp;

	public AccessLog() {
	}

	/**
	 * The oid comes from the named database sequence when the row is persisted, so new instances
	 * leave it null.
	 */
	@SequenceGenerator(name="generator",sequenceName="controls.access_log_access_log_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "access_log_oid", unique = true, nullable = false)
	public Integer getAccessLogOid() {
		return this.accessLogOid;
	}

	public void setAccessLogOid(Integer accessLogOid) {
		this.accessLogOid = accessLogOid;
	}

	/**
	 * Required link to the user; with lazy fetching the User is loaded only when first used, which
	 * needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "timestmp", nullable = false, length = 8)
	public Date getTimestmp() {
		return this.timestmp;
	}

	public void setTimestmp(Date timestmp) {
		this.timestmp = timestmp;
	}

}
