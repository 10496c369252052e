/*
 * Maps the hsa.observing_mode table to an entity that holds only a sequence-generated key and a
 * name, with the annotations on the getters.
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
@Table(name = "observing_mode", schema = "hsa")
public class ObservingMode implements Serializable {

	private Integer observingModeOid;
	private String name;

	public ObservingMode() {
	}

	/**
	 * Assigned from hsa.observing_mode_observing_mode_oid_seq on save.
	 */
	@SequenceGenerator(name="generator",sequenceName="hsa.observing_mode_observing_mode_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "observing_mode_oid", unique = true, nullable = false)
	public Integer getObservingModeOid() {
		return this.observingModeOid;
	}

	public void setObservingModeOid(Integer observingModeOid) {
		this.observingModeOid = observingModeOid;
	}

	/**
	 * Not unique, unlike Instrument's name: the test support saves a new mode named mode for every
	 * observation it builds.
	 */
	@Column(name = "name", nullable = false, length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
