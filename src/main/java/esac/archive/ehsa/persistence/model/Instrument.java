/*
 * Maps a row of the hsa.instrument table to a Hibernate entity. The mapping annotations sit on the
 * getters, so the properties are read and written through these accessors.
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
@Table(name = "instrument", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = "name"))
public class Instrument implements Serializable {

	private Integer instrumentOid;
	private String name;

	public Instrument() {
	}

	/**
	 * Left null on a new instance: the key is drawn from hsa.instrument_instrument_oid_seq when
	 * the row is first saved.
	 */
	@SequenceGenerator(name="generator",sequenceName="hsa.instrument_instrument_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "instrument_oid", unique = true, nullable = false)
	public Integer getInstrumentOid() {
		return this.instrumentOid;
	}

	public void setInstrumentOid(Integer instrumentOid) {
		this.instrumentOid = instrumentOid;
	}

	/**
	 * Declared unique both in the column and in the table constraint, so each instrument name, at
	 * most 50 characters, can appear only once.
	 */
	@Column(name = "name", unique = true, nullable = false, length = 50)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
