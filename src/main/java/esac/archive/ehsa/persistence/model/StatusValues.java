/*
 * Maps controls.status_values, a lookup table of status texts. OnDemandRequestStatus points at its
 * rows through status_values_oid.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "status_values", schema = "controls", uniqueConstraints = @UniqueConstraint(columnNames = "status"))
public class StatusValues implements Serializable {

	private Integer statusValuesOid;
	private String status;

	public StatusValues() {
	}

	/**
	 * Drawn from controls.status_values_status_values_oid_seq on save; this is the value stored in
	 * a request's status_values_oid.
	 */
	@SequenceGenerator(name="generator",sequenceName="controls.status_values_status_values_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "status_values_oid", unique = true, nullable = false)
	public Integer getStatusValuesOid() {
		return this.statusValuesOid;
	}

	public void setStatusValuesOid(Integer statusValuesOid) {
		this.statusValuesOid = statusValuesOid;
	}

	/**
	 * Unique and at most 50 characters, so each status text names exactly one row and can serve as
	 * its lookup key.
	 */
	@Column(name = "status", unique = true, nullable = false, length = 50)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
