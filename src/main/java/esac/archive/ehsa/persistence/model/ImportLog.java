/*
 * Maps a row of hsa.import_log, which ImportLogDAOImpl finds by name, marks completed with a bulk
 * update and filters by type and end-date range. Hibernate reads and writes it through the getter
 * and setter pairs, as the annotations sit on the getters.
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
import javax.persistence.UniqueConstraint;

/**
 * One import, by name. The import type is "obs" or "common", and the end date stays null until
 * the import is completed.
 */
@Entity
@Table(name = "import_log", schema = "hsa", uniqueConstraints = @UniqueConstraint(columnNames = "import_name"))
public class ImportLog implements Serializable {

	private Integer importLogOid;
	private String importName;
	private String importType;
	private Character status;
	private Date endDate;

	public ImportLog() {
	}

	/**
	 * The oid is drawn from the named sequence on persist.
	 */
	@SequenceGenerator(name="generator",sequenceName="hsa.import_log_import_log_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "import_log_oid", unique = true, nullable = false)
	public Integer getImportLogOid() {
		return this.importLogOid;
	}

	public void setImportLogOid(Integer importLogOid) {
		this.importLogOid = importLogOid;
	}

	/**
	 * Uniqueness is declared both on the column and in the table constraint, which is why the name
	 * lookup returns the first row without checking for more.
	 */
	@Column(name = "import_name", unique = true, nullable = false, length = 200)
	public String getImportName() {
		return this.importName;
	}

	public void setImportName(String importName) {
		this.importName = importName;
	}

	@Column(name = "import_type", nullable = false, length = 10)
	public String getImportType() {
		return this.importType;
	}

	public void setImportType(String importType) {
		this.importType = importType;
	}

	/**
	 * A nullable single character; the completion update writes the status and the current time as
	 * end date in one statement.
	 */
	@Column(name = "status", length = 1)
	public Character getStatus() {
		return this.status;
	}

	public void setStatus(Character status) {
		this.status = status;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_date", length = 8)
	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
