/*
 * Maps a row of hsa.ingest_queue with a sequence-generated oid, an ingest type and an end date,
 * accessed by Hibernate through its getter and setter pairs. IngestQueueDAOImpl counts rows with a
 * null end date and selects rows by type and end-date range.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One ingest request. The ingest type is "obs" or "common", and the end date stays null while the
 * request is pending.
 */
@Entity
@Table(name = "ingest_queue", schema = "hsa")
public class IngestQueue implements Serializable {

	private Integer ingestQueueOid;
	private String ingestType;
	private Date endDate;

	public IngestQueue() {
	}

	/**
	 * Assigned from the named sequence on persist; queryByIngestQueueOID matches on this property.
	 */
	@SequenceGenerator(name="generator",sequenceName="hsa.ingest_queue_ingest_queue_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "ingest_queue_oid", unique = true, nullable = false)
	public Integer getIngestQueueOid() {
		return this.ingestQueueOid;
	}

	public void setIngestQueueOid(Integer ingestQueueOid) {
		this.ingestQueueOid = ingestQueueOid;
	}

	@Column(name = "ingest_type", nullable = false, length = 10)
	public String getIngestType() {
		return this.ingestType;
	}

	public void setIngestType(String ingestType) {
		this.ingestType = ingestType;
	}

	/**
	 * Stored with date and time; nullable so a pending request can exist before it ends, and range
	 * queries skip such rows.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_date", length = 8)
	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
