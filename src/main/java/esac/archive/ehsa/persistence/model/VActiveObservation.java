/*
 * Entity over a database view rather than a table, exposing the oid, id and instrument of an
 * observation version. The tests read it only through IVActiveObservationDAO queries.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Mapped on the view hsa.v_active_observation, which holds the active versions of the
 * observations.
 */
@Entity
@Table(name = "v_active_observation", schema = "hsa")
public class VActiveObservation implements Serializable {

	private Integer observationOid;
	private String observationId;
	private Instrument instrument;

	public VActiveObservation() {
	}

	/**
	 * No generator, unlike the table entities: the oid is the one the observation row already has.
	 */
	@Id
	@Column(name = "observation_oid", unique = true, nullable = false)
	public Integer getObservationOid() {
		return this.observationOid;
	}

	public void setObservationOid(Integer observationOid) {
		this.observationOid = observationOid;
	}

	/**
	 * Not declared unique. ObservationDAOTest shows lookups by this id throwing when two versions
	 * with the same id are active at once.
	 */
	@Column(name = "observation_id", nullable = false, length = 10)
	public String getObservationId() {
		return this.observationId;
	}

	public void setObservationId(String observationId) {
		this.observationId = observationId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid", nullable = false)
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

}
