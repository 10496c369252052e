// Stand-in for ESAC's absi library, which no registry serves: only the members this project calls.
package esac.archive.absi.persistence.dao;

import java.util.List;

/**
 * Generic store and read-back operations shared by every DAO.
 */
public interface IHibernateDAO {

    public void save(Object object);

    public void update(Object object);

    public void delete(Object object);

    public List findByExample(Object example);
}
