/*
 * Maps the controls.origin table, which holds a name, a description, and a lazy inverse set of the
 * DataRetrievalLog rows that point to it through their origin field. The id comes from a sequence
 * when the row is persisted.
 */
package esac.archive.ehsa.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "origin", schema = "controls")
public class Origin implements Serializable {

    private Integer originOid;
    private String description;
    private String name;
    /**
     * Starts empty so a new origin can be iterated at once; the constructor replaces it with the
     * set it is given. Changing this set alone writes nothing, because the origin field of each
     * log row owns the link.
     */
    private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<DataRetrievalLog>(0);

    public Origin() {
    }

    public Origin(String description, String name, Set<DataRetrievalLog> dataRetrievalLogs) {
        this.description = description;
        this.name = name;
        this.dataRetrievalLogs = dataRetrievalLogs;
    }

    @SequenceGenerator(name="generator", sequenceName="controls.origin_oid_seq")

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @Column(name = "origin_oid", unique = true, nullable = false)
    public Integer getOriginOid() {
        return this.originOid;
    }

    public void setOriginOid(Integer originOid) {
        this.originOid = originOid;
    }

    @Column(name = "description", length = 70)
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Name and description are both nullable, capped at 15 and 70 characters in the mapping.
     */
    @Column(name = "name", length = 15)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "origin")
    public Set<DataRetrievalLog> getDataRetrievalLogs() {
        return this.dataRetrievalLogs;
    }

    public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs) {
        this.dataRetrievalLogs = dataRetrievalLogs;
    }

}
