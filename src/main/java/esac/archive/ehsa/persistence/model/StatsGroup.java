/*
 * Maps the controls.stats_group table to an entity with a sequence-generated key and a required
 * name of at most 100 characters.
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
@Table(name = "stats_group", schema = "controls")
public class StatsGroup implements Serializable {

	private Integer statsGroupOid;
	private String name;

	public StatsGroup() {
	}

	/**
	 * Null until save, when controls.stats_group_stats_group_oid_seq supplies it.
	 */
	@SequenceGenerator(name="generator",sequenceName="controls.stats_group_stats_group_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "stats_group_oid", unique = true, nullable = false)
	public Integer getStatsGroupOid() {
		return this.statsGroupOid;
	}

	public void setStatsGroupOid(Integer statsGroupOid) {
		this.statsGroupOid = statsGroupOid;
	}

	/**
	 * Not unique, so looking a group up by name can match several rows.
	 */
	@Column(name = "name", nullable = false, length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
