// Stand-in for ESAC's absi library, which no registry serves: only the members this project calls.
package esac.archive.absi.persistence;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the Spring configuration that defines the DAO beans, and registers itself with
 * DAOServiceProvider.
 */
public abstract class AbstractDAOService implements IDAOService {

    protected ApplicationContext appContext;

    public AbstractDAOService(String springConfig) {
        appContext = new ClassPathXmlApplicationContext(springConfig);
        DAOServiceProvider.setDaoService(this);
    }
}
