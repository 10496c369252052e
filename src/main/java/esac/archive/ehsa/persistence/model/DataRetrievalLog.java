/*
 * Maps a row of controls.data_retrieval_log, holding a timestamp and an optional link to an
 * Origin. Annotations on the getters give property access, so the mapping follows the getter and
 * setter pairs.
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
@Table(name = "data_retrieval_log", schema = "controls")
public class DataRetrievalLog implements Serializable {

	private Integer dataRetrievalLogOid;
	private Origin origin;
	private Date timestmp;

	public DataRetrievalLog() {
	}

	/**
	 * Assigned from the named sequence on persist; leave it null on new instances.
	 */
	@SequenceGenerator(name="generator",sequenceName="controls.data_retrieval_log_data_retrieval_log_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "data_retrieval_log_oid", unique = true, nullable = false)
	public Integer getDataRetrievalLogOid() {
		return this.dataRetrievalLogOid;
	}

	public void setDataRetrievalLogOid(Integer dataRetrievalLogOid) {
		this.dataRetrievalLogOid = dataRetrievalLogOid;
	}

	/**
	 * Unlike the timestamp, this join column allows null, so a log row may have no origin; when
	 * one is set, the Origin is fetched lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "origin_oid")
	public Origin getOrigin() {
		return this.origin;
	}

	public void setOrigin(Origin origin) {
		this.origin = origin;
	}

	/**
	 * Stored with both date and time, and must be set before saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "timestmp", nullable = false, length = 8)
	public Date getTimestmp() {
		return this.timestmp;
	}

	public void setTimestmp(Date timestmp) {
		this.timestmp = timestmp;
	}

}
