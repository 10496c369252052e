/*
 * Maps a row of hsa.import_files, a sequence-generated oid and one file name; the annotations on
 * the getters make Hibernate use property access.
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
@Table(name = "import_files", schema = "hsa")
public class ImportFiles implements Serializable {

	private Integer importFilesOid;
	private String fileName;

	public ImportFiles() {
	}

	/**
	 * Filled from the named sequence on persist, so new instances, such as the one
	 * ImportFilesDAOImpl hands out, start without it.
	 */
	@SequenceGenerator(name="generator",sequenceName="hsa.import_files_import_files_oid_seq") @Id @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="generator")  @Column(name = "import_files_oid", unique = true, nullable = false)
	public Integer getImportFilesOid() {
		return this.importFilesOid;
	}

	public void setImportFilesOid(Integer importFilesOid) {
		this.importFilesOid = importFilesOid;
	}

	/**
	 * Required, up to 300 characters.
	 */
	@Column(name = "file_name", nullable = false, length = 300)
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
