/*
 * Maps a row of controls.data_retrieval_status, a sequence-generated oid plus one status text,
 * read and written by Hibernate through the getter and setter pairs because the annotations sit on
 * the getters.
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
@Table(name = "data_retrieval_status", schema = "controls")
public class DataRetrievalStatus implements Serializable {

	private Integer dataRetrievalStatusOid;
	private String status;

	public DataRetrievalStatus() {
	}

	/**
	 * The oid is drawn from the named sequence when the row is persisted.
	 */
	@SequenceGenerator(name="generator",sequenceName="controls.data_retrieval_status_data_retrieval_status_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "data_retrieval_status_oid", unique = true, nullable = false)
	public Integer getDataRetrievalStatusOid() {
		return this.dataRetrievalStatusOid;
	}

	public void setDataRetrievalStatusOid(Integer dataRetrievalStatusOid) {
		this.dataRetrievalStatusOid = dataRetrievalStatusOid;
	}

	/**
	 * Non-null and at most 100 characters in the column, so set it before saving.
	 */
	@Column(name = "status", nullable = false, length = 100)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
