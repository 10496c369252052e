/*
 * Maps a row of hsa.quality_flag: a named flag with an optional value, attached to one Observation
 * and keyed by a sequence-generated id. The unique (flag_name, observation_oid) pair means each
 * name occurs at most once per observation, so in a schema built from it a second row with the
 * same name for the same observation violates the constraint.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;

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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "quality_flag", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = {
		"flag_name", "observation_oid" }))
public class QualityFlag implements Serializable {

	private Integer qualityFlagOid;
	private Observation observation;
	private String flagName;
	private String flagValue;

	public QualityFlag() {
	}

	// The two-argument form leaves flagValue null, which its nullable column allows; the
	// three-argument form also sets the value.
	public QualityFlag(Observation observation, String flagName) {
		this.observation = observation;
		this.flagName = flagName;
	}

	public QualityFlag(Observation observation, String flagName, String flagValue) {
		this.observation = observation;
		this.flagName = flagName;
		this.flagValue = flagValue;
	}

	@SequenceGenerator(name="generator",sequenceName="hsa.quality_flag_quality_flag_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "quality_flag_oid", unique = true, nullable = false)
	public Integer getQualityFlagOid() {
		return this.qualityFlagOid;
	}

	public void setQualityFlagOid(Integer qualityFlagOid) {
		this.qualityFlagOid = qualityFlagOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid", nullable = false)
	public Observation getObservation() {
		return this.observation;
	}

	public void setObservation(Observation observation) {
		this.observation = observation;
	}

	// The name may be up to 500 characters and the value only 100; neither limit is checked in
	// this class.
	@Column(name = "flag_name", nullable = false, length = 500)
	public String getFlagName() {
		return this.flagName;
	}

	public void setFlagName(String flagName) {
		this.flagName = flagName;
	}

	@Column(name = "flag_value", length = 100)
	public String getFlagValue() {
		return this.flagValue;
	}

	public void setFlagValue(String flagValue) {
		this.flagValue = flagValue;
	}

}
